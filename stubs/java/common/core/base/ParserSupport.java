// Stand-in for the reader's parser base class: the readium parsers extend it, and nothing else is used.
package common.core.base;

public abstract class ParserSupport {
}
