/*
 * Checks that KeyFormatter joins two or three parts with colons and writes a null later part as
 * the text null. A null first part of a pair throws NullPointerException.
 */
package strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class KeyFormatterTest {

    @Test
    public void joinsWithColonsAndWritesNullAsNull() {
        assertEquals("x:yz", KeyFormatter.joinPair("x", "yz"));
        assertEquals("x:null", KeyFormatter.joinPair("x", null));
        assertEquals("a:b:c", KeyFormatter.joinTriple("a", "b", "c"));
        assertEquals("a:null:null", KeyFormatter.joinTriple("a", null, null));
    }

    @Test
    public void nullFirstPartThrows() {
        assertThrows(NullPointerException.class, () -> KeyFormatter.joinPair(null, "b"));
    }
}
