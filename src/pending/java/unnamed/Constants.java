/*
 * Holds the default label rules and query mapper, each created once with a fixed int in a static
 * initializer, and a lookup that checks one signal label against a list of metadata labels.
 */
package unnamed;

public abstract class Constants {
   public static final LabelRule DEFAULT_A;
   public static final LabelRule DEFAULT_B;
   public static final LabelRule DEFAULT_C;
   public static final LabelRule DEFAULT_D;
   public static final LabelRule DEFAULT_E;
   public static final LabelRule DEFAULT_F;
   public static final LabelRule DEFAULT_G;
   public static final BrowseQueryMapper DEFAULT_H;

   static {
      EvaluateResultValue match = EvaluateResults.MATCH;
      DEFAULT_A = new LabelRule(17);
      DEFAULT_B = new LabelRule(14);
      DEFAULT_C = new LabelRule(15);
      DEFAULT_D = new LabelRule(13);
      DEFAULT_E = new LabelRule(11);
      DEFAULT_F = new LabelRule(12);
      DEFAULT_G = new LabelRule(16);
      DEFAULT_H = new BrowseQueryMapper(1);
   }

   public static final EvaluateResultValue findMatch(LocalizedLabel signalLabel, RandomAccessList metadataLabels) {
      // Returns MATCH at the first label that LabelFactory.matches accepts and NO_MATCH when none
      // does, including for an empty list; the list is cast to Iterable, so it must be iterable.
      for (LocalizedLabel label : (Iterable<LocalizedLabel>) metadataLabels) {
         DispatchingFunction matcher = LabelDefaults.MATCHER;
         boolean matches = LabelFactory.matches(signalLabel, label);
         if (matches) {
            return EvaluateResults.MATCH;
         }
         if (!matches) {
            continue;
         }
         WhenErrors.noBranchMatched();
         return null;
      }

      return EvaluateResults.NO_MATCH;
   }
}
