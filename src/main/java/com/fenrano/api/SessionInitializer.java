package com.fenrano.api;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Called once when a session first becomes visible to templates, to set it up.
 */
public interface SessionInitializer {
    void initializeSession(HttpServletRequest request, HttpServletResponse response, SessionAttributes attributes,
                           HttpSession session) throws ServletException, IOException;
}
