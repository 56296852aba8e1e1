/*
 * Holds 170 int words as separate public fields with no methods, so each read and write goes
 * straight to a field and a new instance starts with every word at zero.
 */
package unnamed;

/**
 * The state block that CallbackDispatcher's process transform (kind set with a CipherState target)
 * reads and updates in place: 170 words, s0 to s169.
 */
public final class CipherState {
    /**
     * Each declaration holds ten consecutive indices, so word n sits in the row starting at
     * s(n/10*10).
     */
    public int s0, s1, s2, s3, s4, s5, s6, s7, s8, s9;
    public int s10, s11, s12, s13, s14, s15, s16, s17, s18, s19;
    public int s20, s21, s22, s23, s24, s25, s26, s27, s28, s29;
    public int s30, s31, s32, s33, s34, s35, s36, s37, s38, s39;
    public int s40, s41, s42, s43, s44, s45, s46, s47, s48, s49;
    public int s50, s51, s52, s53, s54, s55, s56, s57, s58, s59;
    public int s60, s61, s62, s63, s64, s65, s66, s67, s68, s69;
    public int s70, s71, s72, s73, s74, s75, s76, s77, s78, s79;
    public int s80, s81, s82, s83, s84, s85, s86, s87, s88, s89;
    public int s90, s91, s92, s93, s94, s95, s96, s97, s98, s99;
    public int s100, s101, s102, s103, s104, s105, s106, s107, s108, s109;
    public int s110, s111, s112, s113, s114, s115, s116, s117, s118, s119;
    public int s120, s121, s122, s123, s124, s125, s126, s127, s128, s129;
    public int s130, s131, s132, s133, s134, s135, s136, s137, s138, s139;
    public int s140, s141, s142, s143, s144, s145, s146, s147, s148, s149;
    public int s150, s151, s152, s153, s154, s155, s156, s157, s158, s159;
    /**
     * s169 is the last word, so valid indices run from 0 to 169.
     */
    public int s160, s161, s162, s163, s164, s165, s166, s167, s168, s169;
}
