/*
 * Wraps a DOM text or comment node: its string value is the node's character data, its name is
 * "@comment" for comments and "@text" otherwise, and isEmpty always returns true.
 */
package com.fenrano.api;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Comment;

public class TextNode extends DomNodeWrapper implements XPathEmptyValue {
    public TextNode(CharacterData text) {
        super(text);
    }

    @Override
    public String asString() {
        CharacterData d = (CharacterData) node;
        return d.getData();
    }

    @Override
    public String getNodeName() {
        if (node instanceof Comment) {
            return "@comment";
        } else {
            return "@text";
        }
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
