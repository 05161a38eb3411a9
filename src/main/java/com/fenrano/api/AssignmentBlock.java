package com.fenrano.api;

/**
 * The block-assignment element whose body output an AssignmentWriter collects into a variable.
 */
public class AssignmentBlock {
}
