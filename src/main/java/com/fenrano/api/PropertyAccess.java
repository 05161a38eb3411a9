/*
 * Expression node for property access ("target.key"). It evaluates its target and reads one key
 * from the result. It also supports rendering back to source, deep cloning with macro replacement,
 * and checking whether a chain of accesses starts at the root.
 */
package com.fenrano.api;

public final class PropertyAccess extends JsonNode {
   public final String key;
   public final JsonNode target;

   public PropertyAccess(JsonNode target, String name) {
      this.target = target;
      this.key = name;
   }

   @Override
   public String toSource() {
      // For example, a target rendering as "a" with key "b" gives "a.b". NameUtil.escapeKey
      // formats the key for source.
      return (new StringBuffer()).append(this.target.toSource()).append(this.getSymbol()).append(NameUtil.escapeKey(this.key)).toString();
   }

   @Override
   public ChildNode getChildRole(int index) {
      return ChildNode.forIndex(index);
   }

   /**
    * Index 0 gives the target and any other index gives the key, which matches getChildCount of 2.
    */
   @Override
   public Object getChild(int index) {
      return index == 0 ? this.target : this.key;
   }

   @Override
   public Value evaluate(ConfigContext env) throws TemplateRuntimeException {
      // Only a ValueTree result gives a lookup. A null target value returns null in lenient mode,
      // and throws MissingValueException otherwise. Any non-null value that is not a ValueTree
      // always throws.
      Value v = this.target.evaluate(env);
      if (v instanceof ValueTree) {
         return ((ValueTree)v).get(this.key);
      } else if (v != null || !env.isLenient()) {
         throw new MissingValueException(this.target, v, env);
      } else {
         return null;
      }
   }

   @Override
   public JsonNode deepCloneReplacingInner(String macroName, JsonNode replacement, JsonNode.Mode2 mode) {
      // Only the target subtree is cloned with replacement; the key string is reused as it is.
      JsonNode newTarget = this.target.deepCloneReplacing(macroName, replacement, mode);
      return new PropertyAccess(newTarget, this.key);
   }

   @Override
   public boolean isLiteral() {
      return this.target.isLiteral();
   }

   public String getKey() {
      return this.key;
   }

   /**
    * Returns true when following the target links through nothing but PropertyAccess nodes reaches
    * a RootNode, as in root.a.b. Any other kind of node along the way makes it false.
    */
   public boolean isPathChain() {
      return this.target instanceof RootNode || this.target instanceof PropertyAccess && ((PropertyAccess)this.target).isPathChain();
   }

   @Override
   public String getSymbol() {
      return ".";
   }

   @Override
   public int getChildCount() {
      return 2;
   }
}
