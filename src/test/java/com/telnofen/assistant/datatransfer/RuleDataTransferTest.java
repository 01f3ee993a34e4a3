/*
 * Tests of RuleDataTransfer, which turns send text into bytes: rule type 0 expands backslash
 * escapes and \[n:expr] expressions, and type 2 reads hex pairs. Each case sets content and rule
 * type, calls build, then transfer.
 */
package com.telnofen.assistant.datatransfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class RuleDataTransferTest {

    private static byte[] transfer(String content, int ruleType) {
        // The setters return the object, so content and rule type are chained before build.
        RuleDataTransfer transfer = new RuleDataTransfer().setContent(content).setRuleType(ruleType);
        transfer.build();
        return transfer.transfer();
    }

    @Test
    public void escapesGiveTheirControlBytesAndHexGivesItsBytes() {
        assertArrayEquals(new byte[]{'A', 'T', 0x0D, 0x0A}, transfer("AT\\r\\n", 0));
        assertArrayEquals(new byte[]{0x07, 0x0B, 0x09, 0x0C}, transfer("\\a\\v\\t\\f", 0));
        // \x41 gives one byte 'A', and \x[0A0B] gives the two bytes inside the brackets.
        assertArrayEquals(new byte[]{'A', 'x', 0x0A, 0x0B, 'z'}, transfer("\\x41x\\x[0A0B]z", 0));
        // Not hex after \x: kept as text.
        assertArrayEquals("x4G".getBytes(), transfer("\\x4G", 0));
        // Rule type 2 reads space-separated hex, and "ff" becomes 0xFF.
        assertArrayEquals(new byte[]{0x01, 0x02, (byte) 0xFF}, transfer("01 02 ff", 2));
    }

    @Test
    public void expressionsFillTheirDeclaredLength() {
        // Numbers are little-endian unless big-endian is set.
        assertArrayEquals(new byte[]{'>', 0x02, 0x01}, transfer(">\\[2:strtonum(\"258\")]", 0));
        assertArrayEquals("abcd".getBytes(), transfer("\\[4:strcat(\"ab\",\"cd\")]", 0));
        // numtostr(12.7) gives "12", with the fraction dropped.
        assertArrayEquals("12".getBytes(), transfer("\\[2:numtostr(12.7)]", 0));
    }

    @Test
    public void badContentIsRefusedAndLeavesNoRule() {
        // "0G" is not hex. The failed build must throw and leave a rule length of 0.
        RuleDataTransfer transfer = new RuleDataTransfer().setContent("0G").setRuleType(2);
        try {
            transfer.build();
            fail("bad hex built");
        } catch (IllegalArgumentException expected) {
            assertEquals(0, transfer.getRuleLength());
        }
        // A declared length of 3 builds, but strcat yields four bytes, so transfer throws while
        // the rule length stays 3.
        transfer.setContent("\\[3:strcat(\"ab\",\"cd\")]").setRuleType(0);
        transfer.build();
        try {
            transfer.transfer();
            fail("a result longer than declared was taken");
        } catch (RuntimeException expected) {
            assertEquals(3, transfer.getRuleLength());
        }
    }
}
