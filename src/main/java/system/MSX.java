package system;

import com.codingrodent.microprocessor.IBaseDevice;
import com.codingrodent.microprocessor.IMemory;
import com.codingrodent.microprocessor.Z80.CPUConstants.RegisterNames;
import com.codingrodent.microprocessor.Z80.Z80Core;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import platform.debugger.SystemDebugger;

/**
 * A stand-in for the emulated MSX machine, with no video and no sound: a Z80 with the opened file
 * at 0x4000 (up to 32 KiB), RAM at 0xC000-0xFFFF, empty memory below, 8-bit ports that read 0xFF,
 * and the disks of its two drives. It runs in a thread of its own at the pace of a 3.58 MHz Z80,
 * and tells its debugger of each instruction, memory and port access and error.
 */
public class MSX implements EmulatableSystem, IMemory, IBaseDevice {
	public static final int ROM_START = 0x4000;
	public static final int RAM_START = 0xC000;
	private static final int SLICE_T_STATES = 3579545 / 60;
	/** The labels of the error codes, by code. */
	public static final List<String> ERROR_LABELS = List.of("Break on write to ROM");

	private final String file;
	private final String[] disks = new String[2];
	private final int[] memory = new int[0x10000];
	/** Whether the program wrote the address. */
	private final boolean[] written = new boolean[0x10000];
	private final Z80Core cpu = new Z80Core(this, this);
	private final Thread thread = new Thread(this::run, "MSX");
	private volatile SystemDebugger debugger;

	/**
	 * Loads the file; execution starts at the address in bytes 2-3 when it begins with "AB", else
	 * at 0x4000.
	 */
	public MSX(String file) throws IOException {
		this.file = file;
		final byte[] rom = Files.readAllBytes(Paths.get(file));
		Arrays.fill(memory, 0, RAM_START, 0xFF);
		for (int i = 0; i < Math.min(rom.length, RAM_START - ROM_START); i++) {
			memory[ROM_START + i] = rom[i] & 0xFF;
		}
		cpu.reset();
		cpu.setProgramCounter(rom.length >= 4 && rom[0] == 'A' && rom[1] == 'B' ? (rom[2] & 0xFF) | (rom[3] & 0xFF) << 8 : ROM_START);
	}

	public void setDebugger(SystemDebugger debugger) {
		this.debugger = debugger;
	}

	public void start() {
		thread.setDaemon(true);
		thread.start();
	}

	public void stop() {
		thread.interrupt();
	}

	/** Runs the program in slices of a 60th of a second, each at most as fast as the real Z80. */
	private void run() {
		long deadline = System.nanoTime();
		try {
			while (!Thread.interrupted()) {
				final SystemDebugger debugger = this.debugger;
				if (debugger != null) {
					debugger.execute(cpu.getProgramCounter(), written[cpu.getProgramCounter()]);
				}
				cpu.executeOneInstruction();
				if (cpu.getTStates() >= SLICE_T_STATES) {
					cpu.resetTStates();
					deadline += 1000000000L / 60;
					final long wait = deadline - System.nanoTime();
					if (wait > 0) {
						Thread.sleep(wait / 1000000, (int) (wait % 1000000));
					} else {
						// Behind, as after a suspension: the pace starts anew.
						deadline = System.nanoTime();
					}
				}
			}
		} catch (InterruptedException e) {
			// Stopped.
		}
	}

	public String getFile() {
		return file;
	}

	/**
	 * Puts the disk at the path into the drive (0 is A, 1 is B); a null path ejects it.
	 */
	public void insertDisk(int drive, String path) {
		disks[drive] = path;
	}

	public String getDisk(int drive) {
		return disks[drive];
	}

	/** Reads memory as the debugger's listing does, without the CPU. */
	public int peek(int address) {
		return memory[address & 0xFFFF];
	}

	/**
	 * The value of a CPU register: A, F, B, C, D, E, H, L, AF, BC, DE, HL, IX, IY, SP or PC.
	 */
	public int getRegister(String name) {
		final int half = "BCDEHL".indexOf(name);
		if (name.length() == 1 && half >= 0) {
			final int pair = cpu.getRegisterValue(RegisterNames.valueOf("BCDEHL".substring(half & ~1, (half & ~1) + 2)));
			return (half & 1) == 0 ? pair >> 8 : pair & 0xFF;
		}
		if (name.equals("AF")) {
			return getRegister("A") << 8 | getRegister("F");
		}
		return cpu.getRegisterValue(RegisterNames.valueOf(name));
	}

	/** The CPU reads its instructions at the program counter; any other read is data. */
	@Override public int readByte(int address) {
		return read(address, address == cpu.getProgramCounter());
	}

	@Override public int readWord(int address) {
		final boolean fetch = address == cpu.getProgramCounter();
		return read(address, fetch) | read((address + 1) & 0xFFFF, fetch) << 8;
	}

	private int read(int address, boolean fetch) {
		final SystemDebugger debugger = this.debugger;
		if (debugger != null && !fetch) {
			debugger.read(address, address >= RAM_START && !written[address]);
		}
		return memory[address];
	}

	/** Writes below RAM are lost, and are the error "Break on write to ROM". */
	@Override public void writeByte(int address, int data) {
		final SystemDebugger debugger = this.debugger;
		if (debugger != null) {
			debugger.write(address);
		}
		if (address >= RAM_START) {
			memory[address] = data;
			written[address] = true;
		} else if (debugger != null) {
			debugger.error(0);
		}
	}

	@Override public void writeWord(int address, int data) {
		writeByte(address, data & 0xFF);
		writeByte((address + 1) & 0xFFFF, data >> 8);
	}

	@Override public int IORead(int port) {
		final SystemDebugger debugger = this.debugger;
		if (debugger != null) {
			debugger.portRead(port & 0xFF);
		}
		return 0xFF;
	}

	@Override public void IOWrite(int port, int data) {
		final SystemDebugger debugger = this.debugger;
		if (debugger != null) {
			debugger.portWrite(port & 0xFF);
		}
	}
}
