/*
 * Abstract base that adds no members; all its behavior is inherited from the imported
 * ParserSupport.
 */
package org.readium.r2.streamer.parser;

import common.core.base.ParserSupport;

public abstract class AbstractParser extends ParserSupport {

}
