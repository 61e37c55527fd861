/*
 * Activation of the aircraft and remote controller (message codes of the activation command, the
 * activation state) and the link-loss behaviour and gimbal parameter groups of the link settings.
 */
package com.bridalor.drone.bean;

public class CommonActivation {
    /**
     * Codes run 0 to 6 in declaration order, so value and ordinal match only while that order is
     * kept. Code matching a reported number should go through getValue, never ordinal.
     */
    public enum activationMsg {
        HBS_ACTIVATION_SERIALNUM_GET(0),
        HBS_ACTIVATION_SERIALNUM_FILISHED(1),
        HBS_ACTIVATION_SERIALNUM_FORBID(2),
        HBS_ACTIVATION_SERIALNUM_CANCERFORBID(3),
        HBS_SERIALNUM_AIRCRAFT_BIND_REMOTE(4),
        HBS_SERIALNUM_AIRCRAFT_CANCERBIND_REMOTE(5),
        HBS_SERIALNUM_SET_EXP_STATUS(6);

        private final int value;

        activationMsg(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Two states with explicit values: 0 for not finished and 1 for finished. Any other reported
     * number matches neither constant.
     */
    public enum ActicationStatus {
        ACTIVATION_NOT_FILISHED(0),
        ACTIVATION_FILISHED(1);

        private final int value;

        ActicationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * What the aircraft does on link loss: 0 for hovering and 1 for returning.
     */
    public enum DISCONNECTED_BEHAVIOR {
        DISCONNECTED_BEHAVIOR_HOVER(0),
        DISCONNECTED_BEHAVIOR_RETURN(1);

        private final int value;

        DISCONNECTED_BEHAVIOR(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Three gimbal parameter groups, numbered from 0 for inner to 2 for outer.
     */
    public enum LINK_GIMBAL_PARAM_TYPE {
        GIMBAL_PARAM_INNER(0),
        GIMBAL_PARAM_MIDDLE(1),
        GIMBAL_PARAM_OUTER(2);

        private final int value;

        LINK_GIMBAL_PARAM_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
