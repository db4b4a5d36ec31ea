/*
 * Forwards to kotlin.jvm.internal.Intrinsics for the Java code. The checks here take (name, value)
 * but Intrinsics takes (value, name), so each check swaps them before the call.
 */
package kotlinutils;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime's null checks as the Java code calls them. The checks take (name, value).
 */
public final class KotlinChecks {
   private KotlinChecks() {
   }

   /**
    * Throws when value is null, naming the parameter in the message.
    */
   public static void checkNotNullParameter(String name, Object value) {
      Intrinsics.checkNotNullParameter(value, name);
   }

   public static void checkNotNullExpressionValue(String expression, Object value) {
      Intrinsics.checkNotNullExpressionValue(value, expression);
   }

   public static void checkNotNull(Object value) {
      Intrinsics.checkNotNull(value);
   }

   /**
    * Always throws; it never returns normally.
    */
   public static void throwUninitializedPropertyAccessException(String propertyName) {
      Intrinsics.throwUninitializedPropertyAccessException(propertyName);
   }

   /**
    * Null-safe: two nulls are equal, and otherwise first's equals decides.
    */
   public static boolean areEqual(Object first, Object second) {
      return Intrinsics.areEqual(first, second);
   }
}
