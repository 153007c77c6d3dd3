/*
 * Evaluates an arithmetic string with a fresh ExpressionParser, which yields 0 for unparseable
 * input.
 */
package be.wellarex.wiezen.helpers;

public class ExpressionEvaluator {

    public static double evaluate(String inputExpression) {
        return new ExpressionParser(inputExpression).parse();
    }
}
