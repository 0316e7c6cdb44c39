/*
 * Holds ten public settings (numeric code and version, three flags, paged model entries, label,
 * attribute map, error result and description) and gives them value-based equals and hashCode.
 * Both methods also advance two static counters on every call, and the counters' parity picks some
 * of their branches. Equality compares code, version, enabled, required, persistent, pages, label,
 * attributes, errorResult and description in that order. The hash folds the same ten values in the
 * same order with a multiplier of 31.
 */
package com.welrorel.protection.i;

import com.welrorel.protection.model.ModelEntry;

import generated.outline.shared.math.Arithmetic;

import java.util.Collection;
import java.util.Map;

/**
 * Mutable and unsynchronized: every field is public and can be reassigned after construction,
 * which also changes the result of equals and hashCode.
 */
public final class config {
   // Rolling counters updated on every call; their parity selects some branches.
   private static int cachedIndex = 0;
   /**
    * Static, so every instance and every thread reads and writes the same pair of counters.
    */
   private static int currentIndex = 1;
   public int code;
   public String description;
   public String label;
   public boolean persistent;
   public int version;
   /**
    * Compared and hashed through the holder's own equals and hashCode, not through the wrapped
    * collection or string directly.
    */
   public com.welrorel.protection.functional.ValueHolder<Collection<ModelEntry>> pages;
   public com.welrorel.protection.functional.ValueHolder<String> errorResult;
   /**
    * Compared with Map.equals, which by the Map contract matches entries regardless of the map
    * implementation.
    */
   public Map<String, String> attributes;
   public boolean required;
   public boolean enabled;

   /**
    * Leaves every reference field null; equals and hashCode dereference pages, label, attributes,
    * errorResult and description, so they throw NullPointerException until those fields are set.
    */
   public config() {
   }

   @Override
   public final boolean equals(Object other) {
      int current = currentIndex;
      // Every call steps the counter; for example, with currentIndex 1, step is 14, so cachedIndex
      // becomes 14 and parity 0.
      int step = current + 13;
      int next = step % 128;
      cachedIndex = next;
      int parity = step % 2;
      boolean result = true;
      // The same reference skips all field checks and jumps to the identity branch at the end of
      // the method.
      if (this != other) {
         if (other != null) {
            // Together with the next two lines this is an addition in bitwise form: doubled is
            // 2*(current|0x49), negated is -(current^0x49), and their sum is current + 0x49, so
            // current 1 gives 74.
            int doubled = (current ^ 0x49 | current & 0x49) << 1;
            int negated = -(~current & 0x49 | current & ~0x49);
            int sum = (doubled ^ negated) + ((negated & doubled) << 1);
            cachedIndex = sum % 128;
            int sumParity = sum % 2;
            Class<?> otherClass = other.getClass();
            // An exact class match is required, so only objects whose runtime class is config can
            // be equal.
            if (config.class == otherClass) {
               config that = (config) other;
               // Primitive fields are checked first with ==, before any of the object comparisons.
               if (this.code == that.code) {
                  if (this.version == that.version) {
                     if (this.enabled != that.enabled) {
                        int counter = currentIndex;
                        // Equals counter + 0x4d, because (a|b)*2 - (a^b) is a + b; the returned
                        // flag is that sum's parity.
                        int mixed = ((counter | 0x4d) << 1) - (counter ^ 0x4d);
                        cachedIndex = mixed % 128;
                        return mixed % 2 != 0;
                     }
                     if (this.required == that.required) {
                        if (this.persistent != that.persistent) {
                           int counter = cachedIndex;
                           int mixed = (counter ^ 0x73) + ((counter & 0x73) << 1);
                           int reduced = mixed % 128;
                           currentIndex = reduced;
                           boolean even = mixed % 2 == 0;
                           int common = reduced & 0x21;
                           int distinct = (reduced | 0x21) & ~common;
                           int carry = -(-(common << 1));
                           int total = ((distinct | carry) << 1) - (distinct ^ carry);
                           cachedIndex = total % 128;
                           if (total % 2 == 0) {
                              return even;
                           }
                           throw null;
                        }
                        // Pages mismatch is detected before label, so a null pages field fails
                        // here even when the labels differ.
                        if (!this.pages.equals(that.pages)) {
                           int counter = cachedIndex;
                           int mixed = counter + 91;
                           currentIndex = mixed % 128;
                           boolean even = mixed % 2 == 0;
                           int total = (counter & ~0x33 | ~counter & 0x33) + ((counter & 0x33) << 1);
                           currentIndex = total % 128;
                           if (total % 2 != 0) {
                              return even;
                           }
                           throw null;
                        }
                        // Only reached when all primitive fields match and the pages are equal; a
                        // label mismatch falls through to the block after this if.
                        if (this.label.equals(that.label)) {
                           if (!this.attributes.equals(that.attributes)) {
                              int counter = cachedIndex;
                              int combined = Arithmetic.combine(counter ^ 0xc, (counter & 0xc) << 1, 0, 1);
                              currentIndex = combined % 128;
                              int combinedParity = combined % 2;
                              int total = (counter & 0x31) + (counter | 0x31);
                              currentIndex = total % 128;
                              if (total % 2 == 0) {
                                 int trap = 13 / 0;
                                 return false;
                              }
                              return false;
                           }
                           if (this.errorResult.equals(that.errorResult)) {
                              // Description is the last field checked, and its equality becomes
                              // the method's result once errorResult matches.
                              boolean equals = this.description.equals(that.description);
                              int counter = currentIndex;
                              // Reduces to counter + 3; it only advances cachedIndex and does not
                              // affect the returned value.
                              int mixed = (counter & ~3 | ~counter & 3) - ~-(-((counter & 3) << 1)) - 1;
                              cachedIndex = mixed % 128;
                              int mixedParity = mixed % 2;
                              return equals;
                           }
                           int counter = currentIndex;
                           int common = counter & 3;
                           int mixed = (~common & (counter | 3)) - ~-(-(common << 1)) - 1;
                           cachedIndex = mixed % 128;
                           if (mixed % 2 == 0) {
                              result = false;
                           }
                           int sumWith = (counter & 0x5a) + (counter | 0x5a);
                           int total = (sumWith & ~0) + (sumWith | 0xffffffff);
                           cachedIndex = total % 128;
                           if (total % 2 != 0) {
                              int trap = 80 / 0;
                              return result;
                           }
                           return result;
                        }
                        int counter = cachedIndex;
                        int common = counter & 0x67;
                        int mixed = common + (counter ^ 0x67 | common);
                        currentIndex = mixed % 128;
                        int mixedParity = mixed % 2;
                        int shifted = counter + 120;
                        int total = ~shifted + ((shifted & ~0) << 1);
                        currentIndex = total % 128;
                        if (total % 2 != 0 || !result) {
                           return false;
                        }
                        throw null;
                     }
                     int counter = cachedIndex;
                     int mixed = ((counter | 0x57) << 1) - (counter ^ 0x57);
                     currentIndex = mixed % 128;
                     int mixedParity = mixed % 2;
                     return false;
                  }
                  int counter = currentIndex;
                  int common = counter & 0x5d;
                  int mixed = ((counter | 0x5d) & ~common) + (common << 1);
                  cachedIndex = mixed % 128;
                  return mixed % 2 != 0;
               }
               int counter = cachedIndex;
               int mixed = (counter ^ 0x1a) + ((counter & 0x1a) << 1);
               int decremented = (mixed & ~0) + (mixed | 0xffffffff);
               int reduced = decremented % 128;
               currentIndex = reduced;
               int decrementedParity = decremented % 2;
               int common = reduced & 5;
               int either = reduced ^ 5 | common;
               int total = (common & either) + (common | either);
               cachedIndex = total % 128;
               if (total % 2 == 0) {
                  return false;
               }
               throw null;
            }
         }
         // Reached when other is null.
         int fallback = currentIndex + 57;
         cachedIndex = fallback % 128;
         int fallbackParity = fallback % 2;
         return false;
      }
      // Identity path; with currentIndex 1, next is 14, becomes 125, currentIndex is set to 125,
      // and true is returned because 125 is odd.
      next += 111;
      currentIndex = next % 128;
      return next % 2 != 0;
   }

   @Override
   public final int hashCode() {
      int current = currentIndex;
      int either = current | 3;
      int doubled = either << 1;
      int negated = -(either & ~(current & 3));
      // Simplifies to current + 3, so the counter's parity picks the branch: an even current + 3
      // selects the multiply-by-31 form.
      int start = (doubled & negated) + (negated | doubled);
      int reduced = start % 128;
      cachedIndex = reduced;
      int hash;
      if (start % 2 == 0) {
         int scaled = this.code * 31;
         int versionValue = -(-this.version);
         int adjusted = -((versionValue | 0xffffffff) & ~(versionValue & ~0));
         // Adjusted equals version, since -(~version) is version + 1 and one is subtracted again,
         // so hash is (code*31 + version)*31; code 2 and version 3 give 2015.
         hash = ((scaled & adjusted) + (scaled | adjusted) - 1) * 31;
      } else {
         int divided = this.code / 14;
         int versionValue = -this.version;
         int adjusted = -(~versionValue & ~0 | versionValue & 0);
         // Java masks an int shift count to its low five bits, so the shift by 38 moves by 6.
         hash = Arithmetic.combine(divided & adjusted, divided | adjusted, 0, 1) << 38;
      }
      int enabledBit;
      if (this.enabled) {
         int common = current & 0x4f;
         // Counter update only; the flag contributes exactly 1 or 0.
         int mixed = ((current ^ 0x4f | common) << 1) - ~-((current | 0x4f) & ~common) - 1;
         cachedIndex = mixed % 128;
         int mixedParity = mixed % 2;
         enabledBit = 1;
      } else {
         int common = reduced & 0x2f;
         int distinct = (reduced | 0x2f) & ~common;
         int carry = -(-(common << 1));
         int mixed = (distinct ^ carry) + ((carry & distinct) << 1);
         currentIndex = mixed % 128;
         int mixedParity = mixed % 2;
         enabledBit = 0;
      }
      int overlap = hash & enabledBit;
      // Reduces to (hash + enabledBit)*31 because (a&b) + (a|b) equals a + b; hash 2015 with
      // enabled false gives 62465.
      int withEnabled = (overlap - ~-(-(enabledBit ^ hash | overlap)) - 1) * 31;
      int requiredBit;
      if (!this.required) {
         int counter = cachedIndex;
         int mixed = ((counter | 0x43) << 1) - (counter ^ 0x43);
         currentIndex = mixed % 128;
         int mixedParity = mixed % 2;
         requiredBit = 0;
      } else {
         int counter = cachedIndex;
         int eitherBits = counter | 0x47;
         int shifted = eitherBits << 1;
         int negatedBits = -(eitherBits & ~(counter & 0x47));
         int mixed = ((shifted | negatedBits) << 1) - (negatedBits ^ shifted);
         currentIndex = mixed % 128;
         int mixedParity = mixed % 2;
         int common = counter & 7;
         int distinct = (counter | 7) & ~common;
         int carry = -(-(common << 1));
         int total = ((distinct | carry) << 1) - (distinct ^ carry);
         currentIndex = total % 128;
         int totalParity = total % 2;
         requiredBit = 1;
      }
      // Subtracting ~(requiredBit) and then 1 adds requiredBit, giving (withEnabled +
      // requiredBit)*31.
      int withRequired = (withEnabled - ~-(-requiredBit) - 1) * 31;
      int persistentBit;
      if (this.persistent) {
         int counter = cachedIndex;
         int common = counter & 5;
         // Mixed equals counter + 5, so on this branch persistentBit is 1 only when that sum is
         // odd.
         int mixed = common + (counter ^ 5 | common);
         currentIndex = mixed % 128;
         if (mixed % 2 != 0) {
            persistentBit = 1;
         } else {
            persistentBit = 0;
         }
      } else {
         int counter = cachedIndex;
         int common = counter & 0x59;
         int mixed = ((counter ^ 0x59 | common) << 1) - ~-((counter | 0x59) & ~common) - 1;
         currentIndex = mixed % 128;
         int mixedParity = mixed % 2;
         persistentBit = 0;
      }
      int persistentValue = -(-persistentBit);
      int bothBits = withRequired & persistentValue;
      int anyBits = persistentValue | withRequired;
      // The xor plus doubled and of the two values is their sum, so this is (withRequired +
      // persistentBit)*31.
      int withPersistent = ((bothBits ^ anyBits) + ((anyBits & bothBits) << 1)) * 31;
      // Field hashes are folded in constructor order, each one added and then scaled by 31.
      int withPages = (this.pages.hashCode() + withPersistent) * 31;
      int labelHash = -(-this.label.hashCode());
      int labelCommon = withPages & labelHash;
      int labelDoubled = (withPages ^ labelHash | labelCommon) << 1;
      int labelNegated = -((withPages | labelHash) & ~labelCommon);
      // Another bitwise sum, equal to (withPages + labelHash)*31.
      int withLabel = ((labelDoubled & labelNegated) + (labelNegated | labelDoubled)) * 31;
      int attributesHash = -(-this.attributes.hashCode());
      int errorHash = -(-this.errorResult.hashCode());
      // Expands to ((withLabel + attributesHash)*31 + errorHash)*31; the negated complement of
      // errorHash is errorHash + 1, and the trailing minus ones cancel it back.
      int withError = (((withLabel & attributesHash) - ~-(-(attributesHash | withLabel)) - 1) * 31
            - ~-(~errorHash & ~0 | errorHash & 0) - 1 - 0 - 1) * 31;
      // Bitwise negation after complement adds one, giving description hash + 1.
      int descriptionHash = -~this.description.hashCode();
      int combined = ((withError | descriptionHash) << 1) - (descriptionHash ^ withError);
      // Since combined | -1 is -1, this is -2 + combined + 1, which removes the extra one and
      // yields withError + description.hashCode().
      int finalHash = ((combined | 0xffffffff) << 1) - ~combined;
      int counter = currentIndex;
      int mixed = ((counter | 0x6c) << 1) - (counter ^ 0x6c);
      // Simplifies to counter + 0x6c - 1, that is counter + 107; an even total returns the
      // accumulated hash.
      int total = ((mixed | 0xffffffff) << 1) - ~mixed;
      cachedIndex = total % 128;
      if (total % 2 == 0) {
         return finalHash;
      }
      throw null;
   }

   /**
    * Stores each argument reference directly; later changes to the passed map or holders are
    * visible through this object and alter its equals and hashCode.
    */
   public config(int code, int version, boolean enabled, boolean required, boolean persistent, com.welrorel.protection.functional.ValueHolder<Collection<ModelEntry>> pages, String label, Map<String, String> attributes, com.welrorel.protection.functional.ValueHolder<String> errorResult, String description) {
      this.code = code;
      this.version = version;
      this.enabled = enabled;
      this.required = required;
      this.persistent = persistent;
      this.pages = pages;
      this.label = label;
      this.attributes = attributes;
      this.errorResult = errorResult;
      this.description = description;
   }
}
