/*
 * Converts the record to and from a byte array using fixed offsets: the id at 0, the label in
 * bytes 4 to 19, the eight remaining ints from 20 to 51, and text from 52 to 563. serialize starts
 * from a zeroed array of getRecordSize() bytes, so strings shorter than their area are followed by
 * zeros and longer ones are cut. fromBytes reads the label up to the first zero byte and hands the
 * text area to ByteConverter.
 */
package com.fenrano.api;

/**
 * 定长564字节的记录：ID、标签、模式、起终点坐标、宽高、扩展项及文本。
 */
public class SegmentRecord {

	public int recordId;
	public String label;

	public int mode;

	public int startX; //起点
	public int startY;
	public int endX;   //终点
	public int endY;

	public int width; //宽度
	
	public int height; //高度
	
	public int extra; //扩展项

	public String text;


	/**
	 * Keeps only the low 8 bits of each char, so 'é' (U+00E9) becomes 0xE9 while U+4E2D becomes
	 * 0x2D; null gives an empty array, which leaves the label area all zeros.
	 */
	private byte[] stringToBytes(String value) {
		if (value == null) {
			return new byte[0];
		}

		byte[] data = new byte[value.length()];
		for (int i = 0; i < value.length(); ++i) {
			data[i] = (byte) value.charAt(i);
		}

		return data;
	}

	/**
	 * bytes转SegmentRecord
	 * @param data
	 * @return SegmentRecord
	 */
	public static SegmentRecord fromBytes(byte[] data) {
		// Requires at least 564 bytes; a shorter array makes System.arraycopy throw before any
		// record is returned.
		SegmentRecord record = new SegmentRecord();
		
		final int intSize = 4;
		final int labelLength = 16;
		final int textLength =  512;
		
		byte[] hex = new byte[intSize];
		
		//recordId
		System.arraycopy(
			data, 0,
			hex, 0,
			intSize
		);
		record.recordId = ByteConverter.bytesToInt(hex);
	
		//label
		byte[] labelBytes = new byte[labelLength];
		System.arraycopy(
			data, intSize,
			labelBytes, 0,
			labelLength
		);
		// A label filling all 16 bytes has no terminator, so readCString then reads all 16
		// characters.
		record.label = SegmentRecord.readCString(labelBytes);

		//mode
		System.arraycopy(
			data, intSize + labelLength,
			hex, 0,
			intSize
		);
		record.mode = ByteConverter.bytesToInt(hex);
			
		//startX
		System.arraycopy(
			data, 2 * intSize + labelLength,
			hex, 0,
			intSize
		);
		record.startX = ByteConverter.bytesToInt(hex);

		//startY
		System.arraycopy(
			data, 3 * intSize + labelLength,
			hex, 0,
			intSize
		);
		record.startY = ByteConverter.bytesToInt(hex);

		//endX
		System.arraycopy(
			data, 4 * intSize + labelLength,
			hex, 0,
			intSize
		);
		record.endX = ByteConverter.bytesToInt(hex);

		//endY
		System.arraycopy(
			data, 5 * intSize + labelLength,
			hex, 0,
			intSize
		);
		record.endY = ByteConverter.bytesToInt(hex);

		//width
		System.arraycopy(
			data, 6 * intSize + labelLength,
			hex, 0,
			intSize
		);
		record.width = ByteConverter.bytesToInt(hex);

		//height
		System.arraycopy(
			data, 7 * intSize + labelLength,
			hex, 0,
			intSize
		);
		record.height = ByteConverter.bytesToInt(hex);
		
		//extra
		System.arraycopy(
			data, 8 * intSize + labelLength,
			hex, 0,
			intSize
		);
		record.extra = ByteConverter.bytesToInt(hex);
		
		//text
		byte[] textbuf = new byte[textLength];
		// The text area starts at 9 * 4 + 16 = 52 and spans 512 bytes, ending at offset 563.
		System.arraycopy(
			data, 9 * intSize + labelLength,
			textbuf, 0,
			textLength
		);

		record.text = ByteConverter.bytesToString(textbuf);

		return record;
	}
	
	/**
	 * 读取c风格的字符串，即字符串以'\0'结束
	 * @return String
	 */
	public static String readCString(byte[] cStringBytes) {
		int i;
		String val = new String();

		for (i = 0; i < cStringBytes.length; i++) {
			if (cStringBytes[i] == 0) {
				break;
			}

			// Masking with 0xFF turns a byte such as (byte) 0xE9, which is -23, into char 233
			// instead of a negative code.
			val += (char) (cStringBytes[i] & 0xFF);
		}

		return val;
	}

	/**
	 * SegmentRecord转bytes
	 * @return SegmentRecord字节码
	 */
	public byte[] serialize() {
		final int intSize = 4;
		final int labelLength = 16;
		final int textLength =  512;
		
		byte[] data = new byte[SegmentRecord.getRecordSize()];
		byte[] hex;

		
		//recordId
		hex = ByteConverter.intToBytes(recordId);
		System.arraycopy(
				hex, 0,
				data, 0,
				intSize
			);
	
		//label
		hex = stringToBytes(label);
		// Copies at most 16 bytes, so a 20-character label keeps only its first 16; a shorter one
		// leaves the rest of the zeroed area as its terminator.
		System.arraycopy(
				hex, 0,
				data, intSize,
				Math.min(hex.length, labelLength)
			);

		//mode	
		hex = ByteConverter.intToBytes(mode);		
		System.arraycopy(
				hex, 0,
				data,  intSize + labelLength,
				intSize
			);
			
		//startX
		hex = ByteConverter.intToBytes(startX);		
		System.arraycopy(
				hex, 0,
				data, 2 * intSize + labelLength,
				intSize
			);

		//startY
		hex = ByteConverter.intToBytes(startY);		
		System.arraycopy(
				hex, 0,
				data, 3 * intSize + labelLength,
				intSize
			);

		//endX
		hex = ByteConverter.intToBytes(endX);		
		System.arraycopy(
				hex, 0,
				data, 4 * intSize + labelLength,
				intSize
			);

		//endY
		hex = ByteConverter.intToBytes(endY);		
		System.arraycopy(
				hex, 0,
				data, 5 * intSize + labelLength,
				intSize
			);

		//width
		hex = ByteConverter.intToBytes(width);		
		System.arraycopy(
				hex, 0,
				data, 6 * intSize + labelLength,
				intSize
			);
		
		//height
		hex =  ByteConverter.intToBytes(height);		
		System.arraycopy(
				hex, 0,
				data, 7 * intSize + labelLength,
				intSize
			);
		
		//extra
		hex =  ByteConverter.intToBytes(extra);		
		System.arraycopy(
				hex, 0,
				data, 8 * intSize + labelLength,
				intSize
			);
		//text
		hex =  ByteConverter.stringToBytes(text);				
		// Text goes through ByteConverter rather than the private per-char helper, and is cut to
		// 512 bytes.
		System.arraycopy(
				hex, 0,
				data, 9 * intSize + labelLength,
				Math.min(hex.length, textLength)
			);

		return data;
	}

	public static int getRecordSize() {
		final int intSize = 4;
		final int labelLength = 16;
		final int textLength =  512;
		// 9 * 4 + 16 + 512 = 564 bytes; serialize sizes its array from this, and fromBytes uses
		// the same offsets.
		return 9 *intSize + labelLength + textLength;
	}

}
