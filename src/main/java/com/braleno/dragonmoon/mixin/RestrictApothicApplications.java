/*
 * Declares an empty public class that has no members or annotations.
 */
package com.braleno.dragonmoon.mixin;

public class RestrictApothicApplications {

}
