/*
 * Turns an expression text into a tree of IntSupplier lambdas that is evaluated later, each time
 * getAsInt is called. parse starts at binary(0), which recurses one level per row of LEVELS down
 * to unary. Each level loops so its operators are left-associative: 8-3-2 gives (8-3)-2 = 3. All
 * methods share the cursor pos over text and move it forward as they consume characters. Names are
 * resolved at parse time to suppliers that are called at evaluation, so a name's value is read
 * each time the result is evaluated.
 */
package expressions;

import java.util.List;
import java.util.function.Function;
import java.util.function.IntSupplier;

/**
 * Parses integer expressions: decimal numbers, $ or 0x hex numbers, names, parentheses, unary - !
 * ~ and the binary operators * / % + - << >> < <= > >= == != & ^ | && || with C's precedence.
 * Comparisons and logic give 1 for true.
 */
public final class Parser {
	/** The binary operators by precedence, lowest first. */
	private static final List<List<String>> LEVELS = List.of(List.of("||"), List.of("&&"), List.of("|"), List.of("^"),
			List.of("&"), List.of("==", "!="), List.of("<", "<=", ">", ">="), List.of("<<", ">>"), List.of("+", "-"),
			List.of("*", "/", "%"));
	/** Longer operators first, so that "<" is not taken from "<<" or "<=". */
	private static final List<String> OPERATORS = List.of("||", "&&", "==", "!=", "<=", ">=", "<<", ">>", "|", "^", "&",
			"<", ">", "+", "-", "*", "/", "%");

	private final String text;
	private final Function<String, IntSupplier> names;
	/**
	 * Index of the next unread character; it only moves forward.
	 */
	private int pos;

	private Parser(String text, Function<String, IntSupplier> names) {
		this.text = text;
		this.names = names;
	}

	/**
	 * Parses the text; names gives the value of a name, or null for a name it does not know.
	 */
	public static IntSupplier parse(String text, Function<String, IntSupplier> names) throws ParseException, UnknownVariableException {
		final Parser parser = new Parser(text, names);
		final IntSupplier expression = parser.binary(0);
		parser.skipSpaces();
		// Text left after the top-level expression, such as the ')' of "1)", is rejected rather
		// than ignored.
		if (parser.pos < text.length()) {
			throw new ParseException("Unexpected '" + text.charAt(parser.pos) + "' in " + text);
		}
		return expression;
	}

	private void skipSpaces() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
			pos++;
		}
	}

	private IntSupplier binary(int level) throws ParseException, UnknownVariableException {
		// Past the highest-precedence row, the operand is a unary term.
		if (level == LEVELS.size()) {
			return unary();
		}
		IntSupplier left = binary(level + 1);
		// For "1+2*3" the + level takes 1, then its right side binary(level + 1) parses 2*3 at the
		// * level, giving 7.
		for (String operator; (operator = operator(LEVELS.get(level))) != null;) {
			left = apply(operator, left, binary(level + 1));
		}
		return left;
	}

	/** Takes the operator at the position if it is one of the level's. */
	private String operator(List<String> level) {
		skipSpaces();
		// OPERATORS is scanned longest first and the first match decides: at the << level, the
		// text "<=" matches "<=" before "<", is not in the level and yields null, so no shorter
		// operator is taken from it.
		for (String operator : OPERATORS) {
			if (text.startsWith(operator, pos)) {
				if (!level.contains(operator)) {
					return null;
				}
				pos += operator.length();
				return operator;
			}
		}
		return null;
	}

	private static IntSupplier apply(String operator, IntSupplier l, IntSupplier r) {
		switch (operator) {
		// && and || use Java's short-circuit, so the right side is not evaluated when the left
		// side already decides the result.
		case "||": return () -> l.getAsInt() != 0 || r.getAsInt() != 0 ? 1 : 0;
		case "&&": return () -> l.getAsInt() != 0 && r.getAsInt() != 0 ? 1 : 0;
		case "|": return () -> l.getAsInt() | r.getAsInt();
		case "^": return () -> l.getAsInt() ^ r.getAsInt();
		case "&": return () -> l.getAsInt() & r.getAsInt();
		case "==": return () -> l.getAsInt() == r.getAsInt() ? 1 : 0;
		case "!=": return () -> l.getAsInt() != r.getAsInt() ? 1 : 0;
		case "<": return () -> l.getAsInt() < r.getAsInt() ? 1 : 0;
		case "<=": return () -> l.getAsInt() <= r.getAsInt() ? 1 : 0;
		case ">": return () -> l.getAsInt() > r.getAsInt() ? 1 : 0;
		case ">=": return () -> l.getAsInt() >= r.getAsInt() ? 1 : 0;
		case "<<": return () -> l.getAsInt() << r.getAsInt();
		case ">>": return () -> l.getAsInt() >> r.getAsInt();
		case "+": return () -> l.getAsInt() + r.getAsInt();
		case "-": return () -> l.getAsInt() - r.getAsInt();
		case "*": return () -> l.getAsInt() * r.getAsInt();
		// A division by zero gives 0 rather than stopping the evaluation.
		case "/": return () -> r.getAsInt() == 0 ? 0 : l.getAsInt() / r.getAsInt();
		// Only "%" reaches the default, since operator() returns only operators listed in LEVELS.
		default: return () -> r.getAsInt() == 0 ? 0 : l.getAsInt() % r.getAsInt();
		}
	}

	private IntSupplier unary() throws ParseException, UnknownVariableException {
		skipSpaces();
		if (pos == text.length()) {
			throw new ParseException("Unexpected end of " + text);
		}
		final char c = text.charAt(pos);
		// Unary operators bind tighter than every binary one and nest by recursion, so "-~0" gives
		// -(-1) = 1.
		if (c == '-' || c == '!' || c == '~') {
			pos++;
			final IntSupplier operand = unary();
			return c == '-' ? () -> -operand.getAsInt() : c == '!' ? () -> operand.getAsInt() == 0 ? 1 : 0 : () -> ~operand.getAsInt();
		}
		if (c == '(') {
			pos++;
			final IntSupplier expression = binary(0);
			skipSpaces();
			if (!text.startsWith(")", pos)) {
				throw new ParseException("Missing ')' in " + text);
			}
			pos++;
			return expression;
		}
		final int start = pos;
		// A token runs over letters, digits and _.$@, so numbers and names share this scan.
		while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || "_.$@".indexOf(text.charAt(pos)) >= 0)) {
			pos++;
		}
		final String token = text.substring(start, pos);
		if (token.isEmpty()) {
			throw new ParseException("Unexpected '" + c + "' in " + text);
		}
		if (Character.isDigit(c) || c == '$') {
			try {
				final boolean hex = c == '$' || token.startsWith("0x") || token.startsWith("0X");
				// "$1F" and "0x1F" both give 31. Parsing as long and then casting lets
				// "0xFFFFFFFF" fit, giving -1, while "12ab" or a bare "0x" fails as an invalid
				// number.
				final int value = (int) Long.parseLong(token.substring(c == '$' ? 1 : hex ? 2 : 0), hex ? 16 : 10);
				return () -> value;
			} catch (NumberFormatException e) {
				throw new ParseException("Invalid number " + token);
			}
		}
		// A token that starts with a digit or $ never gets here, since it is parsed as a number
		// above.
		final IntSupplier value = names.apply(token);
		if (value == null) {
			throw new UnknownVariableException(token);
		}
		return value;
	}
}
