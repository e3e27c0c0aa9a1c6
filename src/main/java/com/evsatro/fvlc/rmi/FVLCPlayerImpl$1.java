package com.evsatro.fvlc.rmi;
