package unnamed;

/**
 * Views of the second e-mail verification page, filled in slot by slot by the page once every
 * required view is found: second is the back image, first the cancel text, then the code field,
 * the code guide, the next button, the resend button and the time info text.
 */
public final class SevenViewBinding {
    public Object firstView;
    public Object secondView;
    public Object thirdView;
    public Object fourthView;
    public Object fifthView;
    public Object sixthView;
    public Object seventhView;
}
