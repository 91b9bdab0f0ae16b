/*
 * Final, member-less concrete subclass whose behavior comes entirely from AbstractParser and
 * ParserSupport.
 */
package org.readium.r2.streamer.parser;

public final class DefaultParser extends AbstractParser {

}
