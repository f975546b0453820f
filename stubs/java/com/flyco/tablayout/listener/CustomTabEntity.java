// Stand-in for FlycoTabLayout's tab entity type (the app only names it as a type argument), written for this build.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
}
