package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Lightweight in-memory XML tree node holding attributes, child nodes and element text. */
public final class XmlNode {

  /** The element tag. */
  public final String name;
  /** A map of attribute name to attribute value. */
  public final Map<String, String> attributes;
  /** Child {@link XmlNode}s. */
  public final List<XmlNode> children;
  /** The concatenated bodies of text XML nodes (if any). */
  public final StringBuilder text;

  /**
   * Creates a new XML node.
   *
   * @param name The node name.
   * @param attributes The attributes.
   * @param defaultMask If bit 2 is set, an empty map is used instead of {@code attributes}.
   */
  public XmlNode(String name, Map attributes, int defaultMask) {
    // Only bit 2 is examined; other bits of defaultMask have no effect here.
    Map map = (defaultMask & 2) != 0 ? java.util.Collections.emptyMap() : attributes;
    this.name = name;
    this.attributes = map;
    this.children = new ArrayList<>();
    this.text = new StringBuilder();
  }

  /**
   * Recursively searches the tree rooted at this node and returns the first node for which {@link
   * #name} equals the provided {@code name}.
   *
   * <p>Note that this matches the node itself and any descendants.
   *
   * @param name The name to search for.
   * @return The matching {@link XmlNode}, or {@code null} if no match is found.
   */
  public XmlNode findByName(String name) {
    // This is a depth-first, pre-order search. The node itself is checked before its children, and
    // the first match wins.
    if (Intrinsics.areEqual(this.name, name)) {
      return this;
    }
    for (XmlNode child : children) {
      XmlNode retNode = child.findByName(name);
      if (retNode != null) {
        return retNode;
      }
    }
    return null;
  }

  /** Returns a {@link Map} containing all attributes and the non-blank trimmed text of each child. */
  public Map<String, String> getMergedAttributes() {
    // With no children, the attributes map itself is returned, not a new map.
    if (children.isEmpty()) {
      return attributes;
    }

    // Merge attributes and any tag values (from children).
    int estimatedCapacity = children.size() + attributes.size();
    // Capacity covers every attribute plus one entry per child.
    HashMapBuilder builder = new HashMapBuilder(estimatedCapacity);
    builder.putAll(attributes);
    for (XmlNode child : children) {
      // Children whose text is empty or only whitespace are left out. A child contributes under
      // its own name.
      String trimmedText = StringsKt.trim((CharSequence) child.text.toString()).toString();
      String value = trimmedText.length() > 0 ? trimmedText : null;
      if (value != null) {
        builder.put(child.name, value);
      }
    }
    return builder.build();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof XmlNode)) {
      return false;
    }

    XmlNode other = (XmlNode) o;
    return Intrinsics.areEqual(name, other.name)
        && Intrinsics.areEqual(attributes, other.attributes)
        && Intrinsics.areEqual(children, other.children)
        && Intrinsics.areEqual(text, other.text);
  }

  @Override
  public int hashCode() {
    int result = name.hashCode() * 31;
    // name, attributes and children feed the hash with factors of 31, and the text hash is added
    // last.
    result = Logger2.combineHash((attributes.hashCode() + result) * 31, 31, children);
    return text.hashCode() + result;
  }

  @Override
  public String toString() {
    return "XmlNode(name=" + name + ", attributes=" + attributes + ", children=" + children
        + ", text=" + text + ")";
  }
}
