/*
 * Template node for "#nested", holding a list of argument expressions. Executing it opens a
 * NestedScope on the environment. That scope evaluates each argument in order and binds the
 * results by position to the parameter names of the environment's current data model, and lookups
 * go through those bindings.
 */
package com.fenrano.api;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class NestedNode extends BaseNode {
   public List children;

   public NestedNode(List children) {
      this.children = children;
   }

   public static List childrenOf(NestedNode node) {
      return node.children;
   }

   private void checkIndex(int index) {
      // Only the upper bound and a null list are checked here. With null children, every index
      // throws, which matches getChildCount returning 0.
      if (this.children == null || index >= this.children.size()) {
         throw new IndexOutOfBoundsException();
      }
   }

   public List getChildren() {
      return this.children;
   }

   @Override
   public int getChildCount() {
      return this.children != null ? this.children.size() : 0;
   }

   @Override
   public ChildNode getChildRole(int index) {
      this.checkIndex(index);
      return ChildNode.NONE;
   }

   @Override
   public Object getChild(int index) {
      this.checkIndex(index);
      return this.children.get(index);
   }

   @Override
   public void execute(ConfigContext env) throws IOException, TemplateRuntimeException {
      env.openScope(new NestedScope(env));
   }

   @Override
   public String toMarkup(boolean showStructure) {
      StringBuffer sb = new StringBuffer();
      if (showStructure) {
         sb.append('<');
      }

      sb.append(this.getSymbol());
      if (this.children != null) {
         for(int i = 0; i < this.children.size(); ++i) {
            sb.append(' ');
            sb.append(((JsonNode)this.children.get(i)).toSource());
         }
      }

      if (showStructure) {
         sb.append('>');
      }

      return sb.toString();
   }

   @Override
   public String getSymbol() {
      return "#nested";
   }

   @Override
   public boolean isInline() {
      return false;
   }

   public class NestedScope implements DataScope {
      public MacroElement.DataModel dataModel;
      public ConfigContext.ScopeBuilder scopeValues;

      /**
       * Every child is evaluated, but only those with a matching parameter position are bound.
       * With parameters [x, y] and three children, the third is evaluated and then dropped. With
       * one child, only x is put.
       */
      public NestedScope(ConfigContext env) throws TemplateRuntimeException {
         this.dataModel = env.currentModel();
         List formals = this.dataModel.names;

         for(int i = 0; children != null && i < NestedNode.this.children.size(); ++i) {
            Value actual = ((JsonNode)NestedNode.this.children.get(i)).evaluate(env);
            if (formals != null && i < formals.size()) {
               String name = (String)formals.get(i);
               // The builder is created only when the first binding happens, so with no children
               // or no parameter names scopeValues stays null.
               if (this.scopeValues == null) {
                  this.scopeValues = env.new ScopeBuilder();
               }

               this.scopeValues.put(name, actual);
            }
         }

      }

      @Override
      public Collection keys() {
         // Returns every parameter name, including names that received no argument, or an empty
         // list when the model has no names.
         List names = this.dataModel.names;
         return names == null ? Collections.EMPTY_LIST : names;
      }

      @Override
      public Value getValue(String key) throws ValueException {
         ValueMap result = this.scopeValues;
         // A null builder, meaning nothing was bound, gives null for every key.
         return result == null ? null : result.get(key);
      }
   }
}
