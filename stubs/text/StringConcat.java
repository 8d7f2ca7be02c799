/* Stand-in for the string helper the code names: the builder's text followed by the two parts. */
package text;

public final class StringConcat {
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
