/*
 * Scores one track of a group for selection and orders candidates against each other. The
 * constructor derives every score from the track's format, the selection parameters and the two
 * selected-language and role strings. compareCandidates chains these scores in a fixed order.
 * getRank reports 1 only when the renderer can play the track and at least one matching rule
 * holds; otherwise it reports 0.
 */
package unnamed;

public final class TrackCandidate extends TrackCandidateBase implements Comparable {
   public final boolean withinRendererCapabilities;
   public final boolean isDefault;
   public final boolean isForced;
   public final int languageIndex;
   public final int languageScore;
   public final int labelScore;
   public final int channelScore;
   public final boolean hasRoleFlag;
   public final int roleScore;
   public final int selectionRank;

   @Override
   public final boolean isCompatibleWith(TrackCandidateBase other) {
      TrackCandidate candidate = (TrackCandidate) other;
      // Always returns false, whatever other is. The cast throws ClassCastException if other is
      // not a TrackCandidate.
      return false;
   }

   public final int compareCandidates(TrackCandidate other) {
      // Keys are compared in this order: capability, language index, language score, role score,
      // channel score, default, forced, label score.
      CompareChain chain = CompareChain.START.compareFalseFirst(this.withinRendererCapabilities, other.withinRendererCapabilities);
      Integer ownLanguageIndex = this.languageIndex;
      Integer otherLanguageIndex = other.languageIndex;
      OrderingRule natural = OrderingRule.NATURAL;
      OrderingRule reversed = OrderingRule.REVERSED;
      CompareChain byLanguage = chain.compareWith(ownLanguageIndex, otherLanguageIndex, reversed);
      int ownLanguageScore = this.languageScore;
      CompareChain byLanguageScore = byLanguage.compareInts(ownLanguageScore, other.languageScore);
      int ownRoleScore = this.roleScore;
      CompareChain byAll = byLanguageScore.compareInts(ownRoleScore, other.roleScore)
            .compareWith(this.channelScore, other.channelScore, reversed)
            .compareFalseFirst(this.isDefault, other.isDefault)
            .compareWith(this.isForced, other.isForced, ownLanguageScore != 0 ? reversed : natural)
            .compareInts(this.labelScore, other.labelScore);
      // hasRoleFlag is added as a final key only when this candidate's roleScore is 0.
      return (ownRoleScore == 0 ? byAll.compareTrueFirst(this.hasRoleFlag, other.hasRoleFlag) : byAll).result();
   }

   @Override
   public final int compareTo(Object o) {
      return this.compareCandidates((TrackCandidate) o);
   }

   @Override
   public final int getRank() {
      return this.selectionRank;
   }

   public TrackCandidate(int index, TrackGroupInfo trackGroup, int trackIndex, SelectionParameters parameters, int rendererCapabilities, String selectedAudioLanguage, String selectedVideoRole) {
      super(index, trackGroup, trackIndex);
      boolean roleFlagMatch = false;
      this.withinRendererCapabilities = RendererSupport.isSupported(rendererCapabilities, false);
      // Despite its name, this holds selectionFlags. Bit value 1 sets isDefault and bit value 2
      // sets isForced.
      int bitrate = this.format.selectionFlags;
      ImmutableList preferredLanguages = parameters.preferredLanguages;
      this.isDefault = (bitrate & 1) == 1;
      this.isForced = (bitrate & 2) != 0;
      ImmutableList languages;
      // The languages tried are selectedVideoRole when it is non-null, otherwise the preferred
      // languages, or a single empty string when none are preferred.
      if (selectedVideoRole != null) {
         languages = ImmutableList.of(selectedVideoRole);
      } else if (preferredLanguages.isEmpty()) {
         languages = ImmutableList.of("");
      } else {
         languages = preferredLanguages;
      }

      // First language that matches the format gives index and score.
      int idx = 0;
      // With no match, the index stays Integer.MAX_VALUE and the score stays 0.
      int languageIdx = Integer.MAX_VALUE;
      int languageScore = 0;

      int labelScore;
      while (idx < languages.size()) {
         labelScore = PlayerConfig.getLanguageScore(this.format, (String) languages.get(idx), false);
         if (labelScore > 0) {
            languageIdx = idx;
            languageScore = labelScore;
            break;
         }

         ++idx;
      }

      this.languageIndex = languageIdx;
      this.languageScore = languageScore;
      int selectedRoles;
      if (selectedVideoRole != null) {
         // 1024 | 64 equals 1088 when selectedVideoRole is set; otherwise nothing is selected.
         selectedRoles = 0 | 1024 | 64;
      } else {
         selectedRoles = 0 | 0;
      }

      int selectedAudioFlag;
      // An exact non-zero match scores Integer.MAX_VALUE. Otherwise the score is the number of
      // shared bits. For example, roleFlags 64 against 1088 scores 1, and roleFlags 1088 against
      // 1088 scores MAX_VALUE.
      if (this.format.roleFlags != 0 && this.format.roleFlags == selectedRoles) {
         selectedAudioFlag = Integer.MAX_VALUE;
      } else {
         selectedAudioFlag = Integer.bitCount(this.format.roleFlags & selectedRoles);
      }

      this.roleScore = selectedAudioFlag;
      // Set whenever roleFlags holds bit 64 or bit 1024, whether or not those roles were selected.
      if ((this.format.roleFlags & 1088) != 0) {
         roleFlagMatch = true;
      }

      this.hasRoleFlag = roleFlagMatch;
      this.channelScore = PlayerConfig.getPreferenceIndex(this.format, parameters.preferredRoles);
      boolean unknownAudioLanguage = PlayerConfig.normalizeLanguageCode(selectedAudioLanguage) == null;
      labelScore = PlayerConfig.getLanguageScore(this.format, selectedAudioLanguage, unknownAudioLanguage);
      this.labelScore = labelScore;
      boolean isMatch;
      // The track matches if its language matched, or it is marked default, or it is forced with a
      // positive label score. It also matches if nothing is preferred and it has a role score or a
      // preferred channel index.
      isMatch = languageScore > 0 || preferredLanguages.isEmpty() && selectedAudioFlag > 0 || preferredLanguages.isEmpty() && this.channelScore != Integer.MAX_VALUE || this.isDefault || this.isForced && labelScore > 0;

      boolean isSelectable;
      isSelectable = RendererSupport.isSupported(rendererCapabilities, parameters.exceedCapabilitiesIfNecessary) && isMatch;
      this.selectionRank = isSelectable ? 1 : 0;
   }
}
