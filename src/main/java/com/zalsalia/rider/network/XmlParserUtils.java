/*
 * Appends the parser's position description, then suffix, to the caller's builder in place and
 * returns its full text.
 */
package com.zalsalia.rider.network;

import org.xmlpull.v1.XmlPullParser;

public final class XmlParserUtils {

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }
}
