/*
 * Models one simple selector in a CSS-like chain: a combinator code, an optional tag, and optional
 * lists of attributes and pseudo-classes, with toString rebuilding the selector text. Both lists
 * start null; addAttribute creates the attribute list on first use.
 */
package app.core;

import java.util.ArrayList;

import app.core.m50;

public final class CssSelector {

    /**
     * The constructor turns 0 into 1. toString prints 2 as "> " and 3 as "+ ", and prints no
     * prefix for other values.
     */
    public int combinator;

    public String tag;

    public ArrayList attributes;

    public ArrayList pseudoClasses;

    public CssSelector(int i, String str) {
        this.combinator = 0;
        this.tag = null;
        this.attributes = null;
        this.pseudoClasses = null;
        this.combinator = i == 0 ? 1 : i;
        this.tag = str;
    }

    public final void addAttribute(String str, int i, String str2) {
        if (this.attributes == null) {
            this.attributes = new ArrayList();
        }
        this.attributes.add(new SelectorAttribute(str, i, str2));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int i = this.combinator;
        if (i == 2) {
            sb.append("> ");
        } else if (i == 3) {
            sb.append("+ ");
        }
        String str = this.tag;
        // A null tag is printed as the universal "*".
        if (str == null) {
            str = "*";
        }
        sb.append(str);
        ArrayList arrayList = this.attributes;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i1 = 0; i1 < size; i1++) {
                SelectorAttribute attribute = (SelectorAttribute) arrayList.get(i1);
                sb.append('[');
                sb.append(attribute.name);
                // The operation is mapped by m50.C: a result of 1 prints "=", 2 prints "~=" and 3
                // prints "|=" before the value, and any other result prints only the name, as in
                // [href]. For example, combinator 2, tag div, and attribute class with result 1
                // and value x give "> div[class=x]".
                int operation = m50.C(attribute.operation);
                if (operation != 1) {
                    if (operation != 2) {
                        if (operation == 3) {
                            sb.append("|=");
                            sb.append(attribute.value);
                        }
                    } else {
                        sb.append("~=");
                        sb.append(attribute.value);
                    }
                } else {
                    sb.append('=');
                    sb.append(attribute.value);
                }
                sb.append(']');
            }
        }
        ArrayList arrayList2 = this.pseudoClasses;
        if (arrayList2 != null) {
            int size2 = arrayList2.size();
            for (int i2 = 0; i2 < size2; i2++) {
                PseudoClass pseudoClass = (PseudoClass) arrayList2.get(i2);
                sb.append(':');
                sb.append(pseudoClass);
            }
        }
        return sb.toString();
    }
}
