/*
 * Pairs a work spec id with its Data payload, both fixed at construction.
 */
package app.work.model;

import androidx.work.Data;

public final class WorkIdPair {
   public final String workSpecId;
   public final Data workSpec;

   public WorkIdPair(String workSpecId, Data workSpec) {
      this.workSpecId = workSpecId;
      this.workSpec = workSpec;
   }
}
