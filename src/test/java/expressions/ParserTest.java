/*
 * Checks that Parser turns text into an integer expression whose precedence, literals and variable
 * give the listed values, and that bad text or an unknown name throws.
 */
package expressions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ParserTest {
	private static int evaluate(String text) throws Exception {
		// The resolver gives a supplier of 7 for x and null for any other name, which the parser
		// reports as an unknown variable.
		return Parser.parse(text, name -> name.equals("x") ? () -> 7 : null).getAsInt();
	}

	@Test
	void evaluatesWithCsPrecedence() throws Exception {
		// Two cases pin down precedence. "2 & 2 == 2" is 2 & 1 = 0, since == binds tighter than &.
		// The last case is 3 + 1 + 0 + 0 = 4, because division or remainder by zero yields 0.
		final Object[][] cases = { { "1 + 2 * 3", 7 }, { "(1 + 2) * 3", 9 }, { "10 - 2 - 3", 5 }, { "2 + 3 << 1", 10 },
				{ "1 << 2 < 5", 1 }, { "2 & 2 == 2", 0 }, { "1 | 6 ^ 5 & 3", 7 }, { "1 || 0 && 0", 1 }, { "3 >= 3 && 2 <= 1", 0 },
				{ "(2 > 1) + (3 != 3) + (8 >> 2)", 3 }, { "-x + ~0 + !0 + !x", -7 }, { "$1F + 0x10 + 10", 57 },
				{ "7 / 2 + 7 % 2 + 1 / 0 + 1 % 0", 4 } };
		for (Object[] c : cases) {
			assertEquals(c[1], evaluate((String) c[0]), (String) c[0]);
		}
	}

	@Test
	void rejectsMalformedTextsAndUnknownNames() {
		for (String text : new String[] { "(1 + 2", "1 +", "0x", "1 2", "* 2", "" }) {
			assertThrows(ParseException.class, () -> evaluate(text), text);
		}
		assertEquals("Unknown variable: y", assertThrows(UnknownVariableException.class, () -> evaluate("x + y")).getMessage());
	}
}
