package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The main screen's model; it reads whether today's notice was skipped from the app's preferences. */
class MainViewModel(application: Application) : AndroidViewModel(application)
