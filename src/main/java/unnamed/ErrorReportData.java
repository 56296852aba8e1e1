package unnamed;

/**
 * What ErrorReporter.report(int, ErrorReportData) sends: code is the main tab to move to.
 */
public class ErrorReportData {
    public int code;
}
