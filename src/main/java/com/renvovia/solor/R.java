package com.renvovia.solor;

public final class R {
}
