/*
 * ApiTask calls onStart before its work and onResult with its return value afterward.
 */
package cn.sylatec.heptodin.task;

public interface TaskListener {
    void onStart();

    void onResult(Object results);
}
