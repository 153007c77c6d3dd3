/*
 * A recursive-descent parser that computes the value of an arithmetic string in one pass. The
 * cursor lives in position, and the character under it is in currentChar, which is -1 past the
 * end. parse reads the first character. parseExpression then handles + and -, parseTerm handles /
 * and *, and parseFactor handles signs, parentheses, number literals and ^. Each level catches any
 * exception and returns 0 in its place, so bad input gives a partial result instead of an error:
 * "2+a" gives 2.
 */
package be.wellarex.wiezen.helpers;

class ExpressionParser {

    final String input;
    int currentChar;
    int position;

    ExpressionParser(String input) {
        super();
        this.input = input;
        // Starting at -1 lets the first advance land on index 0.
        this.position = -1;
    }

    void advance() {
        // -1 matches no whitespace, digit or operator, so every loop stops at the end of the
        // input.
        this.currentChar = ++this.position < this.input.length() ? this.input.charAt(this.position)
                : -1;
    }

    void skipWhitespace() {
        while (Character.isWhitespace(this.currentChar)) {
            advance();
        }
    }

    /**
     * Trailing text that no level consumes is ignored, so "3)" gives 3.
     */
    double parse() {
        try {
            advance();
            return parseExpression();
        } catch (Exception nfe) {
        }
        return 0;
    }

    double parseExpression() {
        try {
            double expectedValue = parseTerm();
            while (true) {
                skipWhitespace();
                if (this.currentChar == '+') {
                    advance();
                    expectedValue += parseTerm();
                } else if (this.currentChar == '-') {
                    advance();
                    expectedValue -= parseTerm();
                } else {
                    return expectedValue;
                }
            }

        } catch (Exception nfe) {
        }
        return 0;
    }

    double parseTerm() {
        try {
            double number = parseFactor();
            while (true) {
                skipWhitespace();
                if (this.currentChar == '/') {
                    advance();
                    number /= parseFactor();
                } else if (this.currentChar == '*' || this.currentChar == '(') {
                    if (this.currentChar == '*') {
                        advance();
                    }
                    number *= parseFactor();
                } else {
                    return number;
                }
            }
        } catch (Exception nfe) {
        }
        return 0;
    }

    double parseFactor() {
        try {
            boolean negative = false;
            skipWhitespace();
            if (this.currentChar == '+' || this.currentChar == '-') {
                negative = this.currentChar == '-';
                advance();
                skipWhitespace();
            }
            double number;
            if (this.currentChar == '(') {
                advance();
                number = parseExpression();
                // A missing closing parenthesis is tolerated, so "(1+2" gives 3.
                if (this.currentChar == ')') {
                    advance();
                }
            } else {
                StringBuilder sb = new StringBuilder();
                // Digits and dots are gathered without checking the dots. "1.2.3" makes
                // Double.parseDouble throw, which is caught below, so the factor becomes 0.
                while (this.currentChar >= '0' && this.currentChar <= '9' || this.currentChar == '.') {
                    sb.append((char) this.currentChar);
                    advance();
                }
                if (sb.length() == 0) {
                    // An empty literal, such as "*" with no number before it, is caught below and
                    // gives 0.
                    throw new RuntimeException("Unexpected: " + (char) this.currentChar);
                }
                number = Double.parseDouble(sb.toString());
            }

            skipWhitespace();
            if (this.currentChar == '^') {
                advance();
                // Recursing into parseFactor makes ^ right-associative and lets the exponent carry
                // its own sign: "2^3^2" is 512 and "2^-1" is 0.5.
                number = Math.pow(number, parseFactor());
            }

            // The leading sign is applied after the power, so "-2^2" gives -4.
            if (negative) {
                number = -number;
            }

            return number;
        } catch (Exception nfe) {
        }
        return 0;
    }
}
