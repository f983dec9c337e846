package com.renvovia.solor.viewmodel;
