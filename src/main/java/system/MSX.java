package system;

/**
 * A stand-in for the emulated MSX machine: it holds the opened file and the disks of its two
 * drives.
 */
public class MSX implements EmulatableSystem {
	private final String file;
	private final String[] disks = new String[2];

	public MSX(String file) {
		this.file = file;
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
}
