/*
 * Pins the precedence, associativity and fallback value of ExpressionEvaluator, using exact double
 * comparisons with delta 0.
 */
package be.wellarex.wiezen.helpers;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ExpressionParserTest {

    private static double eval(String expression) {
        return ExpressionEvaluator.evaluate(expression);
    }

    @Test
    public void multiplicationAndDivisionBindTighterThanAdditionAndSubtraction() {
        assertEquals(14, eval("2 + 3 * 4"), 0);
        // Evaluated left to right: (10 - 4) - 3 = 3, not 10 - (4 - 3) = 9.
        assertEquals(3, eval("10 - 4 - 3"), 0);
        assertEquals(7, eval("9 - 8 / 4"), 0);
    }

    @Test
    public void parenthesesGroupAndMultiplyWhenWrittenAfterANumber() {
        assertEquals(20, eval("(2 + 3) * 4"), 0);
        assertEquals(6, eval("2(3)"), 0);
        assertEquals(60, eval("(6 + (3 * (13 - 5))) * 2"), 0);
    }

    @Test
    public void unaryMinusNegatesAFactorAndPowerIsRightAssociativeAndBindsTighter() {
        assertEquals(-12, eval("-6 + (-6 * (5 - 4))"), 0);
        // Evaluated right to left: 2^(3^2) = 2^9 = 512, not (2^3)^2 = 64.
        assertEquals(512, eval("2^3^2"), 0);
        // -(2^2) = -4, so the power is taken before the unary minus.
        assertEquals(-4, eval("-2^2"), 0);
        assertEquals(1.5, eval("3 * .5"), 0);
    }

    @Test
    public void textThatIsNoExpressionGivesZero() {
        assertEquals(0, eval(""), 0);
        assertEquals(0, eval("x"), 0);
    }
}
