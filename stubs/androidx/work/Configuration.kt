// Stands in for AndroidX WorkManager's Configuration (androidx.work:work-runtime, on Google's Maven
// repository only): the value app/wallet/StatusRunnable (mode 2) hands to Schedulers.schedule.
package androidx.work

class Configuration
