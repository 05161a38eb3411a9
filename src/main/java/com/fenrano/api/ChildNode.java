package com.fenrano.api;

/**
 * The role of a child (operand or parameter) of a template node, as shown in tree dumps.
 */
public final class ChildNode {
    public static final ChildNode LEFT_HAND_OPERAND = new ChildNode("left-hand operand");
    public static final ChildNode RIGHT_HAND_OPERAND = new ChildNode("right-hand operand");
    public static final ChildNode CONTENT = new ChildNode("content");
    public static final ChildNode MIN_FRACTION = new ChildNode("minimum decimals");
    public static final ChildNode MAX_FRACTION = new ChildNode("maximum decimals");
    public static final ChildNode VALUE = new ChildNode("value");
    public static final ChildNode NONE = new ChildNode("passed value");

    public final String name;

    public ChildNode(String name) {
        this.name = name;
    }

    /**
     * Role of the operand of a binary operator: 0 is the left, 1 the right one.
     */
    public static ChildNode forIndex(int index) {
        switch (index) {
            case 0: return LEFT_HAND_OPERAND;
            case 1: return RIGHT_HAND_OPERAND;
            default: throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
