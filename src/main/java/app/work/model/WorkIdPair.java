package app.work.model;

import androidx.work.h_2;

/**
 * Pairs a work spec id with its h_2 value; both fields are fixed at construction.
 */
public final class WorkIdPair {
   public final String workSpecId;
   public final h_2 workSpec;

   public WorkIdPair(String workSpecId, h_2 workSpec) {
      this.workSpecId = workSpecId;
      this.workSpec = workSpec;
   }
}
