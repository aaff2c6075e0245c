package disassembler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The symbols of a program by name, read from a symbol file of lines "BB:AAAA name" (hex bank and
 * address); ';' comments and "[section]" lines are skipped.
 */
public class Symbols {
	private static final Pattern LINE = Pattern.compile("([0-9A-Fa-f]+):([0-9A-Fa-f]+)\\s+(\\S+)");

	public static class Symbol {
		private final String name;
		private final int address;

		Symbol(String name, int address) {
			this.name = name;
			this.address = address;
		}

		public int getAddress() {
			return address;
		}
	}

	private final Map<String, List<Symbol>> symbols = new HashMap<>();
	private final Map<Integer, String> names = new HashMap<>();

	/**
	 * Reads the symbol file; a missing or unreadable one gives no symbols.
	 */
	public static Symbols load(Path file) {
		final Symbols result = new Symbols();
		try {
			for (String line : Files.readAllLines(file)) {
				final Matcher matcher = LINE.matcher(line.replaceFirst(";.*", "").trim());
				if (matcher.matches()) {
					final Symbol symbol = new Symbol(matcher.group(3), Integer.parseInt(matcher.group(2), 16));
					result.symbols.computeIfAbsent(symbol.name, name -> new ArrayList<>()).add(symbol);
					result.names.putIfAbsent(symbol.address, symbol.name);
				}
			}
		} catch (IOException e) {
			// No symbol file: no symbols.
		}
		return result;
	}

	/** The symbols of the name, or null when there is none. */
	public List<Symbol> get(String name) {
		return symbols.get(name);
	}

	/** The name of a symbol at the address, or null. */
	public String getName(int address) {
		return names.get(address);
	}
}
