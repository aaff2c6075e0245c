package system;

/**
 * A system that runs an opened file.
 */
public interface EmulatableSystem {
}
