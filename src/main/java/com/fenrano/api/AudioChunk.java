/*
 * Pairs a string key with a byte payload, rejecting null for either at construction; the value
 * methods read only these two fields.
 */
package com.fenrano.api;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Equality checks key and then data through Intrinsics.areEqual. The hash is key.hashCode() * 31 +
 * Arrays.hashCode(data).
 */
public final class AudioChunk {
   @NotNull
   public final String key;
   @NotNull
   public final byte[] data;

   public AudioChunk(@NotNull String key, @NotNull byte[] data) {
      // checkNotNullParameter throws at once on a null argument and names the parameter, so
      // neither field is ever null after construction.
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(data, "data");
      this.key = key;
      this.data = data;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AudioChunk)) {
         return false;
      } else {
         AudioChunk that = (AudioChunk)other;
         if (!Intrinsics.areEqual(this.key, that.key)) {
            return false;
         } else {
            // Intrinsics.areEqual falls back to equals, which for arrays compares references, so
            // equal contents in two different arrays do not make two chunks equal.
            return Intrinsics.areEqual(this.data, that.data);
         }
      }
   }

   @Override
   public int hashCode() {
      return this.key.hashCode() * 31 + Arrays.hashCode(this.data);
   }

   @Override
   @NotNull
   public String toString() {
      return "AudioChunk(key=" + this.key + ", data=" + Arrays.toString(this.data) + ")";
   }
}
