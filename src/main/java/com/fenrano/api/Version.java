/*
 * Represents a dotted version such as 2.5.1 with an optional numbered preview suffix; it is parsed
 * from text by parse or parseVersion, or built from ints. The level field records how many parts
 * were given, from MAJOR to PREVIEW, and that decides how toString and toIntArray render the
 * version. compareVersionWith orders versions by major, minor, micro and then preview, and treats
 * a preview number of 0 as a final release that sorts after every preview. equals and hashCode
 * include level, so 1.0 and 1 are unequal even though compareTo returns 0 for them. All fields are
 * final.
 */
package com.fenrano.api;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Version implements Comparable {

	public static final String DEFAULT_SEPARATOR = " ";
	/**
	 * Group 1 is major, 2 minor, 3 micro, 4 the space or hyphen run before a suffix, 5 the word
	 * rc, alpha or beta, and 6 its number; e.g. "1.2.3-rc4" gives 1, 2, 3, "-", "rc", "4". Group 5
	 * is never read, so "1.0beta2" and "1.0rc2" parse to the same version, which prints as
	 * "1.0.0rc2".
	 */
	public static final Pattern REVISION_PATTERN = Pattern.compile("\\s*([0-9]+)(?:\\.([0-9]+)(?:\\.([0-9]+))?)?([\\s-]*)?(?:(rc|alpha|beta)([0-9]+))?\\s*");
	public static final int ZERO_MAJOR = 0;
	public static final int ZERO_MICRO = 0;
	public static final int ZERO_MINOR = 0;
	public static final int ZERO_PREVIEW = 0;
	/**
	 * Version 0 at level MAJOR, so it prints as "0".
	 */
	public static final Version ZERO = new Version(ZERO_MAJOR);
	public final int major;
	public final int minor;
	public final int micro;
	public final int previewNumber;
	public final String separator;
	public final VersionLevel level;
	
	public Version(int major) {
		this(major, ZERO_MINOR, ZERO_MICRO, ZERO_PREVIEW, VersionLevel.MAJOR, DEFAULT_SEPARATOR);
	}
	
	public Version(int major, int minor) {
		this(major, minor, ZERO_MICRO, ZERO_PREVIEW, VersionLevel.MINOR, DEFAULT_SEPARATOR);
	}
	
	public Version(int major, int minor, int micro) {
		this(major, minor, micro, ZERO_PREVIEW, VersionLevel.MICRO, DEFAULT_SEPARATOR);
	}
	
	public Version(int major, int minor, int micro, int previewNumber) {
		this(major, minor, micro, previewNumber, VersionLevel.PREVIEW, DEFAULT_SEPARATOR);
	}
	
	public Version(int major, int minor, int micro, int previewNumber, VersionLevel level, String separator) {
		this.major = major;
		this.minor = minor;
		this.micro = micro;
		this.previewNumber = previewNumber;
		this.separator = separator;
		this.level = level;
	}

	/**
	 * Each null part becomes 0, and the level comes from the deepest non-null part: (1, 2, null,
	 * null) gives 1.2 at MINOR, while (1, null, 3, null) gives 1.0.3 at MICRO.
	 */
	public Version(int major, Integer minor, Integer micro, Integer preview) {
		this(major, minor == null ? 0 : minor, micro == null ? 0 : micro, preview == null ? 0 : preview,
			preview != null ? VersionLevel.PREVIEW : (micro != null ? VersionLevel.MICRO : (minor != null ? VersionLevel.MINOR : VersionLevel.MAJOR)), DEFAULT_SEPARATOR);
	}
	
	public Version(Version revision) {
		this(revision.getMajor(), revision.getMinor(), revision.getMicro(), revision.getPreviewNumber(), revision.level, revision.getSeparator());
	}

	@Override
	public int compareTo(Object o) {
		return compareVersion((Version) o);
	}
	
	public int compareVersion(Version o) {
		return compareVersionWith(o, CompareMode.COMPARE_NUMBER);
	}
	
	/**
	 * Returns the first nonzero difference of major, minor and micro, so only the sign is
	 * meaningful; the mode matters only when all three numbers match.
	 */
	public int compareVersionWith(Version o, CompareMode mode) {
		int majorCompare = major - o.major;
		if (majorCompare != 0) {
			return majorCompare;
		}
		
		int minorCompare = minor - o.minor;
		if (minorCompare != 0) {
			return minorCompare;
		}
		
		int microCompare = micro - o.micro;
		if (microCompare != 0) {
			return microCompare;
		}
		// A preview number of 0 means a release and is mapped to Integer.MAX_VALUE, so 2.0.0rc3
		// against 2.0.0 gives 3 minus MAX_VALUE, which is negative. Two previews subtract directly
		// (rc2 against rc5 gives -3), and two releases give 0.
		int myPreview = previewNumber == 0 ? Integer.MAX_VALUE : previewNumber;
		int otherPreview = o.previewNumber == 0 ? Integer.MAX_VALUE : o.previewNumber;
		
		switch (mode) {
		case COMPARE_NUMBER:
			return myPreview - otherPreview;
		case COMPARE_TYPE:
			// Only asks whether each side is a preview, so rc2 and rc5 compare equal while a
			// release beats any preview by 1.
			int myType = previewNumber == 0 ? 1 : 0;
			int otherType = (o.previewNumber == 0) ? 1 : 0;
			
			return myType - otherType;
		case IGNORE:
			// microCompare is always 0 at this point, so IGNORE treats preview differences as
			// equal; a null mode throws NullPointerException at the switch.
			return microCompare;
		}

		return microCompare;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof Version)) {
			return false;
		}
		Version other = (Version) obj;
		if (major != other.major) {
			return false;
		}
		if (minor != other.minor) {
			return false;
		}
		if (micro != other.micro) {
			return false;
		}
		if (previewNumber != other.previewNumber) {
			return false;
		}
		if (level != other.level) {
			return false;
		}
		return true;
	}

	public int getMajor() {
		return major;
	}

	public int getMicro() {
		return micro;
	}

	public int getMinor() {
		return minor;
	}

	public int getPreviewNumber() {
		return previewNumber;
	}
	
	public String getSeparator() {
		return separator;
	}

	/**
	 * The length follows level: 1 for MAJOR, 2 for MINOR, 3 for MICRO, and 4 for PREVIEW, or 3
	 * when includePreview is false. So 1.2.3rc4 gives {1,2,3,4} or {1,2,3}.
	 */
	public int[] toIntArray(boolean includePreview) {
		int size;
		if (level.compareTo(VersionLevel.PREVIEW) >= 0) {
			if (includePreview) {
				size = level.getValue();
			} else {
				size = level.getValue() - 1;
			}
		} else {
			size = level.getValue();
		}
		int[] array = new int[size];
		array[0] = getMajor();
		if (level.compareTo(VersionLevel.MINOR) >= 0) {
			array[1] = getMinor();
			if (level.compareTo(VersionLevel.MICRO) >= 0) {
				array[2] = getMicro();
				if (includePreview && level.compareTo(VersionLevel.PREVIEW) >= 0) {
					array[3] = getPreviewNumber();
				}
			}
		}
		return array;
	}

	/**
	 * Passes MAJOR as the floor, so the resulting level is exactly what the text contained.
	 */
	public static Version parseVersion(String str) throws NumberFormatException {
		return parse(str, VersionLevel.MAJOR);
	}
	

	public static Version parse(String str, VersionLevel maxLevel) throws NumberFormatException {
		NumberFormatException nfe = null;
		try {
			// A null str makes matcher throw NullPointerException, which the catch rethrows as a
			// NumberFormatException with that cause.
			final Matcher matcher = REVISION_PATTERN.matcher(str);
			if (matcher.matches()) {
				VersionLevel level = VersionLevel.MAJOR;
				
				// A number too large for int, such as "99999999999", makes parseInt throw, and
				// that is wrapped the same way.
				final int major = Integer.parseInt(matcher.group(1));

				int minor, micro, previewNumber;
				String separator;
				String minorGroup = matcher.group(2);
				if (minorGroup != null) {
					minor = Integer.parseInt(minorGroup);
					level = VersionLevel.MINOR;
				} else {
					minor = ZERO_MINOR;
				}

				String microGroup = matcher.group(3);
				if (microGroup != null) {
					micro = Integer.parseInt(microGroup);
					level = VersionLevel.MICRO;
				} else {
					micro = ZERO_MICRO;
				}

				String previewGroup = matcher.group(6);
				if (previewGroup != null) {
					previewNumber = Integer.parseInt(previewGroup);
					separator = matcher.group(4);
					level = VersionLevel.PREVIEW;
				} else {
					previewNumber = ZERO_PREVIEW;
					separator = DEFAULT_SEPARATOR;
				}
				// maxLevel acts as a minimum, because the deeper of the two levels wins:
				// parse("1", MICRO) yields level MICRO and prints "1.0.0".
				VersionLevel finalLevel = maxLevel.compareTo(level) < 0 ? level : maxLevel;
				return new Version(major, minor, micro, previewNumber, finalLevel, separator);
			}
		} catch (Throwable e) {
			nfe = new NumberFormatException("Invalid revision: " + str);
			nfe.initCause(e);
		}
		// Reached when the pattern rejects the text, e.g. "v1", so the exception has no cause.
		if (nfe == null) {
			nfe = new NumberFormatException("Invalid revision: " + str);
		}
		throw nfe;
	}

	@Override
	public int hashCode() {
		// Mixes the same fields equals compares, with level taken by its int value, so equal
		// versions hash alike even when their separators differ.
		final int prime = 31;
		int hash = 1;
		hash = prime * hash + major;
		hash = prime * hash + minor;
		hash = prime * hash + micro;
		hash = prime * hash + previewNumber;
		hash = prime * hash + level.getValue();
		return hash;
	}
	
	/**
	 * True only for a positive preview number; 0 marks a release.
	 */
	public boolean isPreview() {
		return previewNumber > 0;
	}

	/**
	 * Ignores level and drops trailing zero parts: 1.0.0 gives "1", 1.2.0 gives "1.2" and 1.0.3
	 * gives "1.0.3". A nonzero preview adds the separator plus "rc", e.g. "1.2 rc3" with the
	 * default separator.
	 */
	public String toShortString() {
		StringBuilder buf = new StringBuilder();
		buf.append(major);
		if (minor > 0 || micro > 0) {
			buf.append('.');
			buf.append(minor);
		}
		if (micro > 0) {
			buf.append('.');
			buf.append(micro);
		}
		if (previewNumber != 0) {
			buf.append(separator);
			buf.append("rc").append(previewNumber);
		}
		return buf.toString();
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(getMajor());
		if (level.compareTo(VersionLevel.MINOR) >= 0) {
			builder.append('.');
			builder.append(getMinor());
			if (level.compareTo(VersionLevel.MICRO) >= 0) {
				builder.append('.');
				builder.append(getMicro());
				if (level.compareTo(VersionLevel.PREVIEW) >= 0 && isPreview()) {
					builder.append(getSeparator()).append("rc").append(getPreviewNumber());
				}
			}
		}
		return builder.toString();
	}

	public static enum CompareMode {
		COMPARE_NUMBER, COMPARE_TYPE, IGNORE;
	}
	
	/**
	 * Declaration order drives the compareTo checks above, and value is the part count used for
	 * array sizes and hashing.
	 */
	public static enum VersionLevel {
		MAJOR(1), MINOR(2), MICRO(3), PREVIEW(4);
		
		public final int value;
		
		private VersionLevel(int value) {
			this.value = value;
		}
		
		public int getValue() {
			return value;
		}
	}
}
