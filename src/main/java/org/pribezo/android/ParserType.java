/*
 * Parser kinds FeedParserFactory can build; SAX is the only one.
 */
package org.pribezo.android;

public enum ParserType
{
    SAX
}
