// Generated stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService, of the Firebase data transport, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class JobInfoSchedulerService extends android.app.job.JobService {
    public boolean onStartJob(android.app.job.JobParameters p0) {
        return false;
    }
    public boolean onStopJob(android.app.job.JobParameters p0) {
        return false;
    }
}
