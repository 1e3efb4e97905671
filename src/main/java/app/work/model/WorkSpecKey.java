/*
 * Lets a work spec id and its WorkInfo state act together as a key, equal only when both match,
 * with a hash built from the same two fields.
 */
package app.work.model;

import androidx.work.WorkInfo;

public final class WorkSpecKey {
   public String workSpecId;
   public WorkInfo.State state;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WorkSpecKey)) {
         return false;
      } else {
         boolean result;
         compare: {
            WorkSpecKey key = (WorkSpecKey)other;
            // Both fields must be non-null. state is compared by identity, which suits enum
            // constants, but a null workSpecId throws here, and hashCode dereferences both fields.
            if (this.state == key.state) {
               String id = this.workSpecId;
               String otherId = key.workSpecId;
               if (id.equals(otherId)) {
                  result = true;
                  break compare;
               }
            }

            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      return this.state.hashCode() + this.workSpecId.hashCode() * 31;
   }
}
