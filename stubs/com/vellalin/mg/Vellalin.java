package com.vellalin.mg;

import com.vellalin.appserver.MGBaseAbstract;

/**
 * Stand-in for the SDK's Vellalin class: the MGBaseAbstract that the code asks getInstance for.
 */
public class Vellalin extends MGBaseAbstract {
}
