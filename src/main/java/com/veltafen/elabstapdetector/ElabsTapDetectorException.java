/*
 * Exception that carries an enum value pairing a numeric engine code with a readable description.
 * Native results are turned into enum values with fromCode, and the exception message is that
 * value's description. Callers can read the code back with getError().getCode().
 */
package com.veltafen.elabstapdetector;

public class ElabsTapDetectorException extends Exception {
    private final ElabsTapDetectorExceptionEnum error;

    public enum ElabsTapDetectorExceptionEnum {
        SENSOR_INIT_FAIL(0x01, "Failed to initialize android sensor"),
        ENGINE_INIT_FAIL(0x02, "Failed to initialize engine. Check logs for more details"),
        CALLBACK_NOT_VALID(0x03, "Required callback are not valid nor complete"),
        ENGINE_START_FAIL(0x04, "Failed to start engine. Check logs for more details"),
        ENGINE_STOP_FAIL(0x05, "Failed to stop engine. Check logs for more details"),
        ALREADY_RUNNING(0x06, "Engine is already running. This error can be ignored"),
        NOT_RUNNING(0x07, "Engine is not running. This error can be ignored");

        private final int code;
        private final String description;

        ElabsTapDetectorExceptionEnum(int code, String description) {
            this.code = code;
            this.description = description;
        }

        /**
         * Linear search over all values. A code not listed, such as 0 or 8, returns null.
         */
        public static ElabsTapDetectorExceptionEnum fromCode(int code) {
            for (ElabsTapDetectorExceptionEnum v : values()) {
                if (v.code == code) {
                    return v;
                }
            }
            return null;
        }

        public int getCode() { return code; }

        public String getDescription() { return description; }

        @Override
        public String toString() {
            // For example, ALREADY_RUNNING prints as "ElabstapDetector (6): Engine is already
            // running. This error can be ignored".
            return "ElabstapDetector (" + code + "): " + description;
        }
    }

    public ElabsTapDetectorException(ElabsTapDetectorExceptionEnum error){
        // The exception message is the description alone, without the code.
        super(error.getDescription());

        this.error = error;
    }

    public ElabsTapDetectorExceptionEnum getError() { return error; }
}
