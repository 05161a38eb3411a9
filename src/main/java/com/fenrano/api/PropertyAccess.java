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
      return (new StringBuffer()).append(this.target.toSource()).append(this.getTypeName()).append(NameUtil.escapeKey(this.key)).toString();
   }

   @Override
   public ChildNode getType(int index) {
      return ChildNode.of(index);
   }

   /**
    * Index 0 gives the target and any other index gives the key, which matches size2 of 2.
    */
   @Override
   public Object get2(int index) {
      return index == 0 ? this.target : this.key;
   }

   @Override
   public Value resolve(ConfigContext env) throws TemplateRuntimeException {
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
   public JsonNode replaceInner(String macroName, JsonNode replacement, JsonNode.Mode2 mode) {
      // Always builds a new node, even when the target comes back unchanged.
      JsonNode newTarget = this.target.replace(macroName, replacement, mode);
      return new PropertyAccess(newTarget, this.key);
   }

   @Override
   public boolean isConstant() {
      return this.target.isConstant();
   }

   public String getKey() {
      return this.key;
   }

   /**
    * True only when the chain of property accesses ends at a RootNode, as in root.a.b.
    */
   public boolean isPathChain() {
      return this.target instanceof RootNode || this.target instanceof PropertyAccess && ((PropertyAccess)this.target).isPathChain();
   }

   @Override
   public String getTypeName() {
      return ".";
   }

   @Override
   public int size2() {
      return 2;
   }
}
