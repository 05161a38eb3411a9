/*
 * Three levels for grading reported issues.
 */
package com.fenrano.api

enum class Severity {
  WARNING,
  ERROR,
  HIDDEN
}
