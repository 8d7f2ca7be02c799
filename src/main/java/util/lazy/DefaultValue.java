/*
 * Empty marker class whose shared INSTANCE is the value LazyHolder falls back to.
 */
package util.lazy;

public class DefaultValue
{
    public static final DefaultValue INSTANCE = new DefaultValue();

    public DefaultValue()
    {
    }
}
