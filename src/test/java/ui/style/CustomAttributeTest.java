/*
 * Tests CustomAttribute's text form and value fields by type code: 900 prints an int, 902 eight
 * lowercase hex digits after #, 901 and 905 a float, an unknown code "????"; a float type leaves
 * intValue at Integer.MIN_VALUE, an int type leaves floatValue NaN, and the copy constructor keeps
 * the float.
 */
package ui.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CustomAttributeTest {
    @Test
    public void eachTypeDescribesItsOwnValue() {
        assertEquals("alpha:12", new CustomAttribute("alpha", 900, 12).toString());
        assertEquals("tint:#0000ff00", new CustomAttribute("tint", 902, 0xFF00).toString());
        assertEquals("scale:3.0", new CustomAttribute("scale", 901, 3).toString());
        assertEquals("odd:????", new CustomAttribute("odd", 7, 1).toString());
    }

    @Test
    public void aWholeNumberKeptAsAFloatLeavesTheIntUnset() {
        CustomAttribute asFloat = new CustomAttribute("scale", 901, 3);
        assertEquals(Integer.MIN_VALUE, asFloat.intValue);
        CustomAttribute copy = new CustomAttribute(new CustomAttribute("width", 905, 2.5f));
        assertEquals(2.5f, copy.floatValue, 0f);
        assertEquals("width:2.5", copy.toString());
        assertTrue(Float.isNaN(new CustomAttribute("n", 900, 1).floatValue));
    }
}
