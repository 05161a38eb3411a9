package com.fenrano.api;

public final class TextDumper extends BaseNode {

    public static final int DEPTH_LIMIT = 5;

    public TextDumper(BitArray bits) {
        super(bits);
    }

    @Override
    public String dump() throws NotFoundException, FormatException {
        // Each call starts from a new empty builder, so separate dumps never share text.
        return getDecoder().decodeAll(new StringBuilder(), 5);
    }
}
